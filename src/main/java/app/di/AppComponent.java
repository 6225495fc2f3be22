package app.di;

import B9.Z_2;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.di.DataStoreHelperComponent;
import com.telnorio.ewano.core.di.NetworkModule_ProvideRetrofitForTimeAndDeviceFactory;
import com.telnorio.ewano.core.domain.appConfig.AllConfigsFromRemoteUseCase;
import com.telnorio.ewano.core.domain.dark_mode.ThemeConfigUseCase;
import com.google.gson.Gson;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import okhttp3.OkHttpClient;

import providers.ProviderSupport;

/**
 * One object that holds every provider of the app graph and serves the entry points it implements.
 */
public final class AppComponent implements DiFragment, DataStoreHelperComponent, entry.AppEntryPoint,
        images.AppComponent, images.AppEntryPoint, injection.InjectionEntryPoint,
        dagger.hilt.android.internal.managers.d_2, dagger.hilt.android.internal.managers.i, y8.a_2 {
    /**
     * Refers to this same instance, so any code that reads the field reaches the component itself.
     */
    public final AppComponent self = this;
    /**
     * Supplied by the constructor; set before any provider is built.
     */
    public final ApplicationContextModule parent;
    /**
     * Each provider field is indexed by the number in its name; the id given at creation must
     * match that name.
     */
    public final z8.c_2 provider3;
    public final z8.c_2 provider4;
    public final z8.c_2 provider2;
    public final z8.c_2 provider1;
    public final z8.c_2 provider0;
    public final z8.c_2 provider10;
    public final z8.c_2 provider11;
    public final z8.c_2 provider12;
    public final z8.c_2 provider13;
    public final z8.c_2 provider9;
    public final z8.c_2 provider14;
    public final z8.c_2 provider8;
    public final z8.c_2 provider7;
    public final z8.c_2 provider6;
    public final z8.c_2 provider17;
    public final z8.c_2 provider16;
    public final z8.c_2 provider15;
    public final z8.c_2 provider5;
    public final z8.c_2 provider20;
    public final z8.c_2 provider19;
    public final z8.c_2 provider23;
    public final z8.c_2 provider22;
    public final z8.c_2 provider21;
    public final z8.c_2 provider18;
    public final z8.c_2 provider26;
    public final z8.c_2 provider25;
    public final z8.c_2 provider24;
    public final z8.c_2 provider29;
    public final z8.c_2 provider28;
    public final z8.c_2 provider27;
    public final z8.c_2 provider33;
    public final z8.c_2 provider32;
    public final z8.c_2 provider31;
    public final z8.c_2 provider30;
    public final z8.c_2 provider35;
    public final z8.c_2 provider38;
    public final z8.c_2 provider37;
    public final z8.c_2 provider36;
    public final z8.c_2 provider43;
    public final z8.c_2 provider42;
    public final z8.c_2 provider44;
    public final z8.c_2 provider45;
    public final z8.c_2 provider41;
    public final z8.c_2 provider40;
    public final z8.c_2 provider39;
    public final z8.c_2 provider34;
    public final z8.c_2 provider47;
    public final z8.c_2 provider46;
    public final z8.c_2 provider50;
    public final z8.c_2 provider49;
    public final z8.c_2 provider48;
    public final z8.c_2 provider53;
    public final z8.c_2 provider52;
    public final z8.c_2 provider51;
    public final z8.c_2 provider56;
    public final z8.c_2 provider55;
    public final z8.c_2 provider57;
    public final z8.c_2 provider54;
    public final z8.c_2 provider58;
    public final z8.c_2 provider59;
    public final z8.c_2 provider62;
    public final z8.c_2 provider61;
    public final z8.c_2 provider60;
    public final z8.c_2 provider65;
    public final z8.c_2 provider64;
    public final z8.c_2 provider63;
    public final z8.c_2 provider68;
    public final z8.c_2 provider67;
    public final z8.c_2 provider66;
    public final z8.c_2 provider70;
    public final z8.c_2 provider69;
    public final z8.c_2 provider71;
    public final z8.c_2 provider72;
    public final z8.c_2 provider73;
    public final z8.c_2 provider76;
    public final z8.c_2 provider75;
    public final z8.c_2 provider74;
    public final z8.c_2 provider77;
    public final z8.c_2 provider79;
    public final z8.c_2 provider78;
    public final z8.c_2 provider81;
    public final z8.c_2 provider83;
    public final z8.c_2 provider82;
    public final z8.c_2 provider80;
    public final z8.c_2 provider84;
    public final z8.c_2 provider87;
    public final z8.c_2 provider86;
    public final z8.c_2 provider85;
    public final z8.c_2 provider90;
    public final z8.c_2 provider89;
    public final z8.c_2 provider88;
    public final z8.c_2 provider91;
    public final z8.c_2 provider93;
    public final z8.c_2 provider92;
    public final z8.c_2 provider96;
    public final z8.c_2 provider95;
    public final z8.c_2 provider94;
    public final z8.c_2 provider99;
    public final z8.c_2 provider98;
    public final z8.c_2 provider97;
    public final z8.c_2 provider102;
    public final z8.c_2 provider101;
    public final z8.c_2 provider100;
    public final z8.c_2 provider105;
    public final z8.c_2 provider106;
    public final z8.c_2 provider104;
    public final z8.c_2 provider103;
    public final z8.c_2 provider108;
    public final z8.c_2 provider107;
    public final z8.c_2 provider110;
    public final z8.c_2 provider109;
    public final z8.c_2 provider113;
    public final z8.c_2 provider114;
    public final z8.c_2 provider112;
    public final z8.c_2 provider111;
    public final z8.c_2 provider115;
    public final z8.c_2 provider116;
    public final z8.c_2 provider117;
    public final z8.c_2 provider119;
    public final z8.c_2 provider118;
    public final z8.c_2 provider120;
    public final z8.c_2 provider121;
    public final z8.c_2 provider122;
    public final z8.c_2 provider125;
    public final z8.c_2 provider124;
    public final z8.c_2 provider123;
    public final z8.c_2 provider128;
    public final z8.c_2 provider127;
    public final z8.c_2 provider131;
    public final z8.c_2 provider130;
    public final z8.c_2 provider129;
    public final z8.c_2 provider126;
    public final z8.c_2 provider134;
    public final z8.c_2 provider133;
    public final z8.c_2 provider132;
    public final z8.c_2 provider135;
    public final z8.c_2 provider138;
    public final z8.c_2 provider141;
    public final z8.c_2 provider140;
    public final z8.c_2 provider139;
    public final z8.c_2 provider137;
    public final z8.c_2 provider136;
    public final z8.c_2 provider142;
    public final z8.c_2 provider145;
    public final z8.c_2 provider144;
    public final z8.c_2 provider143;
    public final z8.c_2 provider147;
    public final z8.c_2 provider146;
    public final z8.c_2 provider148;
    public final z8.c_2 provider151;
    public final z8.c_2 provider150;
    public final z8.c_2 provider149;
    public final z8.c_2 provider153;
    public final z8.c_2 provider152;
    public final z8.c_2 provider156;
    public final z8.c_2 provider155;
    public final z8.c_2 provider154;
    public final z8.c_2 provider157;
    public final z8.c_2 provider158;
    public final z8.c_2 provider159;
    public final z8.c_2 provider160;
    public final z8.c_2 provider161;
    public final z8.c_2 provider162;
    public final z8.c_2 provider164;
    public final z8.c_2 provider163;
    public final z8.c_2 provider167;
    public final z8.c_2 provider166;
    public final z8.c_2 provider165;
    public final z8.c_2 provider168;
    public final z8.c_2 provider171;
    public final z8.c_2 provider170;
    public final z8.c_2 provider169;
    public final z8.c_2 provider174;
    public final z8.c_2 provider173;
    public final z8.c_2 provider172;
    public final z8.c_2 provider175;
    public final z8.c_2 provider176;
    public final z8.c_2 provider178;
    public final z8.c_2 provider177;
    public final z8.c_2 provider179;
    public final z8.c_2 provider181;
    public final z8.c_2 provider180;
    public final z8.c_2 provider184;
    public final z8.c_2 provider183;
    public final z8.c_2 provider182;
    public final z8.c_2 provider187;
    public final z8.c_2 provider186;
    public final z8.c_2 provider185;
    public final z8.c_2 provider188;
    public final z8.c_2 provider189;
    public final z8.c_2 provider190;
    public final z8.c_2 provider191;
    public final z8.c_2 provider193;
    public final z8.c_2 provider192;
    public final z8.c_2 provider196;
    public final z8.c_2 provider195;
    public final z8.c_2 provider194;
    public final z8.c_2 provider197;
    public final z8.c_2 provider198;
    public final z8.c_2 provider199;
    public final z8.c_2 provider200;
    public final z8.c_2 provider201;
    public final z8.c_2 provider202;
    public final z8.c_2 provider203;
    public final z8.c_2 provider206;
    public final z8.c_2 provider205;
    public final z8.c_2 provider204;
    public final z8.c_2 provider207;
    public final z8.c_2 provider210;
    public final z8.c_2 provider209;
    public final z8.c_2 provider208;
    public final z8.c_2 provider213;
    public final z8.c_2 provider212;
    public final z8.c_2 provider211;
    public final z8.c_2 provider214;
    public final z8.c_2 provider217;
    public final z8.c_2 provider216;
    public final z8.c_2 provider215;
    public final z8.c_2 provider218;
    public final z8.c_2 provider219;
    public final z8.c_2 provider222;
    public final z8.c_2 provider221;
    public final z8.c_2 provider220;
    public final z8.c_2 provider224;
    public final z8.c_2 provider223;
    public final z8.c_2 provider226;
    public final z8.c_2 provider225;
    public final z8.c_2 provider228;
    public final z8.c_2 provider227;
    public final z8.c_2 provider231;
    public final z8.c_2 provider230;
    public final z8.c_2 provider229;
    public final z8.c_2 provider234;
    public final z8.c_2 provider233;
    public final z8.c_2 provider232;
    public final z8.c_2 provider235;
    public final z8.c_2 provider236;
    public final z8.c_2 provider239;
    public final z8.c_2 provider238;
    public final z8.c_2 provider242;
    public final z8.c_2 provider241;
    public final z8.c_2 provider240;
    public final z8.c_2 provider237;
    public final z8.c_2 provider243;
    public final z8.c_2 provider246;
    public final z8.c_2 provider245;
    public final z8.c_2 provider244;
    public final z8.c_2 provider247;

    /**
     * Builds the providers in a fixed order, each bound to this component and its own id. Fields
     * are final, so a provider that reads another field while being created would see null if that
     * field comes later in this body; keep the order when adding ids.
     */
    public AppComponent(ApplicationContextModule parent) {
        this.parent = parent;
        // The first block, ids 0 to 99, goes through ProviderSupport.create rather than direct
        // wrapping.
        this.provider3 = ProviderSupport.create(this, 3);
        this.provider4 = ProviderSupport.create(this, 4);
        this.provider2 = ProviderSupport.create(this, 2);
        this.provider1 = ProviderSupport.create(this, 1);
        this.provider0 = ProviderSupport.create(this, 0);
        this.provider10 = ProviderSupport.create(this, 10);
        this.provider11 = ProviderSupport.create(this, 11);
        this.provider12 = ProviderSupport.create(this, 12);
        this.provider13 = ProviderSupport.create(this, 13);
        this.provider9 = ProviderSupport.create(this, 9);
        this.provider14 = ProviderSupport.create(this, 14);
        this.provider8 = ProviderSupport.create(this, 8);
        this.provider7 = ProviderSupport.create(this, 7);
        this.provider6 = ProviderSupport.create(this, 6);
        this.provider17 = ProviderSupport.create(this, 17);
        this.provider16 = ProviderSupport.create(this, 16);
        this.provider15 = ProviderSupport.create(this, 15);
        this.provider5 = ProviderSupport.create(this, 5);
        this.provider20 = ProviderSupport.create(this, 20);
        this.provider19 = ProviderSupport.create(this, 19);
        this.provider23 = ProviderSupport.create(this, 23);
        this.provider22 = ProviderSupport.create(this, 22);
        this.provider21 = ProviderSupport.create(this, 21);
        this.provider18 = ProviderSupport.create(this, 18);
        this.provider26 = ProviderSupport.create(this, 26);
        this.provider25 = ProviderSupport.create(this, 25);
        this.provider24 = ProviderSupport.create(this, 24);
        this.provider29 = ProviderSupport.create(this, 29);
        this.provider28 = ProviderSupport.create(this, 28);
        this.provider27 = ProviderSupport.create(this, 27);
        this.provider33 = ProviderSupport.create(this, 33);
        this.provider32 = ProviderSupport.create(this, 32);
        this.provider31 = ProviderSupport.create(this, 31);
        this.provider30 = ProviderSupport.create(this, 30);
        this.provider35 = ProviderSupport.create(this, 35);
        this.provider38 = ProviderSupport.create(this, 38);
        this.provider37 = ProviderSupport.create(this, 37);
        this.provider36 = ProviderSupport.create(this, 36);
        this.provider43 = ProviderSupport.create(this, 43);
        this.provider42 = ProviderSupport.create(this, 42);
        this.provider44 = ProviderSupport.create(this, 44);
        this.provider45 = ProviderSupport.create(this, 45);
        this.provider41 = ProviderSupport.create(this, 41);
        this.provider40 = ProviderSupport.create(this, 40);
        this.provider39 = ProviderSupport.create(this, 39);
        this.provider34 = ProviderSupport.create(this, 34);
        this.provider47 = ProviderSupport.create(this, 47);
        this.provider46 = ProviderSupport.create(this, 46);
        this.provider50 = ProviderSupport.create(this, 50);
        this.provider49 = ProviderSupport.create(this, 49);
        this.provider48 = ProviderSupport.create(this, 48);
        this.provider53 = ProviderSupport.create(this, 53);
        this.provider52 = ProviderSupport.create(this, 52);
        this.provider51 = ProviderSupport.create(this, 51);
        this.provider56 = ProviderSupport.create(this, 56);
        this.provider55 = ProviderSupport.create(this, 55);
        this.provider57 = ProviderSupport.create(this, 57);
        this.provider54 = ProviderSupport.create(this, 54);
        this.provider58 = ProviderSupport.create(this, 58);
        this.provider59 = ProviderSupport.create(this, 59);
        this.provider62 = ProviderSupport.create(this, 62);
        this.provider61 = ProviderSupport.create(this, 61);
        this.provider60 = ProviderSupport.create(this, 60);
        this.provider65 = ProviderSupport.create(this, 65);
        this.provider64 = ProviderSupport.create(this, 64);
        this.provider63 = ProviderSupport.create(this, 63);
        this.provider68 = ProviderSupport.create(this, 68);
        this.provider67 = ProviderSupport.create(this, 67);
        this.provider66 = ProviderSupport.create(this, 66);
        this.provider70 = ProviderSupport.create(this, 70);
        this.provider69 = ProviderSupport.create(this, 69);
        this.provider71 = ProviderSupport.create(this, 71);
        this.provider72 = ProviderSupport.create(this, 72);
        this.provider73 = ProviderSupport.create(this, 73);
        this.provider76 = ProviderSupport.create(this, 76);
        this.provider75 = ProviderSupport.create(this, 75);
        this.provider74 = ProviderSupport.create(this, 74);
        this.provider77 = ProviderSupport.create(this, 77);
        this.provider79 = ProviderSupport.create(this, 79);
        this.provider78 = ProviderSupport.create(this, 78);
        this.provider81 = ProviderSupport.create(this, 81);
        this.provider83 = ProviderSupport.create(this, 83);
        this.provider82 = ProviderSupport.create(this, 82);
        this.provider80 = ProviderSupport.create(this, 80);
        this.provider84 = ProviderSupport.create(this, 84);
        this.provider87 = ProviderSupport.create(this, 87);
        this.provider86 = ProviderSupport.create(this, 86);
        this.provider85 = ProviderSupport.create(this, 85);
        this.provider90 = ProviderSupport.create(this, 90);
        this.provider89 = ProviderSupport.create(this, 89);
        this.provider88 = ProviderSupport.create(this, 88);
        this.provider91 = ProviderSupport.create(this, 91);
        this.provider93 = ProviderSupport.create(this, 93);
        this.provider92 = ProviderSupport.create(this, 92);
        this.provider96 = ProviderSupport.create(this, 96);
        this.provider95 = ProviderSupport.create(this, 95);
        this.provider94 = ProviderSupport.create(this, 94);
        this.provider99 = ProviderSupport.create(this, 99);
        this.provider98 = ProviderSupport.create(this, 98);
        this.provider97 = ProviderSupport.create(this, 97);
        // Providers 100 through 199 are wrapped directly here instead of through ProviderSupport.
        this.provider102 = z8.a_2.a(new ProviderFactory(this, 102));
        this.provider101 = z8.a_2.a(new ProviderFactory(this, 101));
        this.provider100 = z8.a_2.a(new ProviderFactory(this, 100));
        this.provider105 = z8.a_2.a(new ProviderFactory(this, 105));
        this.provider106 = z8.a_2.a(new ProviderFactory(this, 106));
        this.provider104 = z8.a_2.a(new ProviderFactory(this, 104));
        this.provider103 = z8.a_2.a(new ProviderFactory(this, 103));
        this.provider108 = z8.a_2.a(new ProviderFactory(this, 108));
        this.provider107 = z8.a_2.a(new ProviderFactory(this, 107));
        this.provider110 = z8.a_2.a(new ProviderFactory(this, 110));
        this.provider109 = z8.a_2.a(new ProviderFactory(this, 109));
        this.provider113 = z8.a_2.a(new ProviderFactory(this, 113));
        this.provider114 = z8.a_2.a(new ProviderFactory(this, 114));
        this.provider112 = z8.a_2.a(new ProviderFactory(this, 112));
        this.provider111 = z8.a_2.a(new ProviderFactory(this, 111));
        this.provider115 = z8.a_2.a(new ProviderFactory(this, 115));
        this.provider116 = z8.a_2.a(new ProviderFactory(this, 116));
        this.provider117 = z8.a_2.a(new ProviderFactory(this, 117));
        this.provider119 = z8.a_2.a(new ProviderFactory(this, 119));
        this.provider118 = z8.a_2.a(new ProviderFactory(this, 118));
        this.provider120 = z8.a_2.a(new ProviderFactory(this, 120));
        this.provider121 = z8.a_2.a(new ProviderFactory(this, 121));
        this.provider122 = z8.a_2.a(new ProviderFactory(this, 122));
        this.provider125 = z8.a_2.a(new ProviderFactory(this, 125));
        this.provider124 = z8.a_2.a(new ProviderFactory(this, 124));
        this.provider123 = z8.a_2.a(new ProviderFactory(this, 123));
        this.provider128 = z8.a_2.a(new ProviderFactory(this, 128));
        this.provider127 = z8.a_2.a(new ProviderFactory(this, 127));
        this.provider131 = z8.a_2.a(new ProviderFactory(this, 131));
        this.provider130 = z8.a_2.a(new ProviderFactory(this, 130));
        this.provider129 = z8.a_2.a(new ProviderFactory(this, 129));
        this.provider126 = z8.a_2.a(new ProviderFactory(this, 126));
        this.provider134 = z8.a_2.a(new ProviderFactory(this, 134));
        this.provider133 = z8.a_2.a(new ProviderFactory(this, 133));
        this.provider132 = z8.a_2.a(new ProviderFactory(this, 132));
        this.provider135 = z8.a_2.a(new ProviderFactory(this, 135));
        this.provider138 = z8.a_2.a(new ProviderFactory(this, 138));
        this.provider141 = z8.a_2.a(new ProviderFactory(this, 141));
        this.provider140 = z8.a_2.a(new ProviderFactory(this, 140));
        this.provider139 = z8.a_2.a(new ProviderFactory(this, 139));
        this.provider137 = z8.a_2.a(new ProviderFactory(this, 137));
        this.provider136 = z8.a_2.a(new ProviderFactory(this, 136));
        this.provider142 = z8.a_2.a(new ProviderFactory(this, 142));
        this.provider145 = z8.a_2.a(new ProviderFactory(this, 145));
        this.provider144 = z8.a_2.a(new ProviderFactory(this, 144));
        this.provider143 = z8.a_2.a(new ProviderFactory(this, 143));
        this.provider147 = z8.a_2.a(new ProviderFactory(this, 147));
        this.provider146 = z8.a_2.a(new ProviderFactory(this, 146));
        this.provider148 = z8.a_2.a(new ProviderFactory(this, 148));
        this.provider151 = z8.a_2.a(new ProviderFactory(this, 151));
        this.provider150 = z8.a_2.a(new ProviderFactory(this, 150));
        this.provider149 = z8.a_2.a(new ProviderFactory(this, 149));
        this.provider153 = z8.a_2.a(new ProviderFactory(this, 153));
        this.provider152 = z8.a_2.a(new ProviderFactory(this, 152));
        this.provider156 = z8.a_2.a(new ProviderFactory(this, 156));
        this.provider155 = z8.a_2.a(new ProviderFactory(this, 155));
        this.provider154 = z8.a_2.a(new ProviderFactory(this, 154));
        this.provider157 = z8.a_2.a(new ProviderFactory(this, 157));
        this.provider158 = z8.a_2.a(new ProviderFactory(this, 158));
        this.provider159 = z8.a_2.a(new ProviderFactory(this, 159));
        this.provider160 = z8.a_2.a(new ProviderFactory(this, 160));
        this.provider161 = z8.a_2.a(new ProviderFactory(this, 161));
        this.provider162 = z8.a_2.a(new ProviderFactory(this, 162));
        this.provider164 = z8.a_2.a(new ProviderFactory(this, 164));
        this.provider163 = z8.a_2.a(new ProviderFactory(this, 163));
        this.provider167 = z8.a_2.a(new ProviderFactory(this, 167));
        this.provider166 = z8.a_2.a(new ProviderFactory(this, 166));
        this.provider165 = z8.a_2.a(new ProviderFactory(this, 165));
        this.provider168 = z8.a_2.a(new ProviderFactory(this, 168));
        this.provider171 = z8.a_2.a(new ProviderFactory(this, 171));
        this.provider170 = z8.a_2.a(new ProviderFactory(this, 170));
        this.provider169 = z8.a_2.a(new ProviderFactory(this, 169));
        this.provider174 = z8.a_2.a(new ProviderFactory(this, 174));
        this.provider173 = z8.a_2.a(new ProviderFactory(this, 173));
        this.provider172 = z8.a_2.a(new ProviderFactory(this, 172));
        this.provider175 = z8.a_2.a(new ProviderFactory(this, 175));
        this.provider176 = z8.a_2.a(new ProviderFactory(this, 176));
        this.provider178 = z8.a_2.a(new ProviderFactory(this, 178));
        this.provider177 = z8.a_2.a(new ProviderFactory(this, 177));
        this.provider179 = z8.a_2.a(new ProviderFactory(this, 179));
        this.provider181 = z8.a_2.a(new ProviderFactory(this, 181));
        this.provider180 = z8.a_2.a(new ProviderFactory(this, 180));
        this.provider184 = z8.a_2.a(new ProviderFactory(this, 184));
        this.provider183 = z8.a_2.a(new ProviderFactory(this, 183));
        this.provider182 = z8.a_2.a(new ProviderFactory(this, 182));
        this.provider187 = z8.a_2.a(new ProviderFactory(this, 187));
        this.provider186 = z8.a_2.a(new ProviderFactory(this, 186));
        this.provider185 = z8.a_2.a(new ProviderFactory(this, 185));
        this.provider188 = z8.a_2.a(new ProviderFactory(this, 188));
        this.provider189 = z8.a_2.a(new ProviderFactory(this, 189));
        this.provider190 = z8.a_2.a(new ProviderFactory(this, 190));
        this.provider191 = z8.a_2.a(new ProviderFactory(this, 191));
        this.provider193 = z8.a_2.a(new ProviderFactory(this, 193));
        this.provider192 = z8.a_2.a(new ProviderFactory(this, 192));
        this.provider196 = z8.a_2.a(new ProviderFactory(this, 196));
        this.provider195 = z8.a_2.a(new ProviderFactory(this, 195));
        this.provider194 = z8.a_2.a(new ProviderFactory(this, 194));
        this.provider197 = z8.a_2.a(new ProviderFactory(this, 197));
        this.provider198 = z8.a_2.a(new ProviderFactory(this, 198));
        this.provider199 = z8.a_2.a(new ProviderFactory(this, 199));
        // From 200 on the ids return to ProviderSupport.create, as in the first block.
        this.provider200 = ProviderSupport.create(this, 200);
        this.provider201 = ProviderSupport.create(this, 201);
        this.provider202 = ProviderSupport.create(this, 202);
        this.provider203 = ProviderSupport.create(this, 203);
        this.provider206 = ProviderSupport.create(this, 206);
        this.provider205 = ProviderSupport.create(this, 205);
        this.provider204 = ProviderSupport.create(this, 204);
        this.provider207 = ProviderSupport.create(this, 207);
        this.provider210 = ProviderSupport.create(this, 210);
        this.provider209 = ProviderSupport.create(this, 209);
        this.provider208 = ProviderSupport.create(this, 208);
        this.provider213 = ProviderSupport.create(this, 213);
        this.provider212 = ProviderSupport.create(this, 212);
        this.provider211 = ProviderSupport.create(this, 211);
        this.provider214 = ProviderSupport.create(this, 214);
        this.provider217 = ProviderSupport.create(this, 217);
        this.provider216 = ProviderSupport.create(this, 216);
        this.provider215 = ProviderSupport.create(this, 215);
        this.provider218 = ProviderSupport.create(this, 218);
        this.provider219 = ProviderSupport.create(this, 219);
        this.provider222 = ProviderSupport.create(this, 222);
        this.provider221 = ProviderSupport.create(this, 221);
        this.provider220 = ProviderSupport.create(this, 220);
        this.provider224 = ProviderSupport.create(this, 224);
        this.provider223 = ProviderSupport.create(this, 223);
        this.provider226 = ProviderSupport.create(this, 226);
        this.provider225 = ProviderSupport.create(this, 225);
        this.provider228 = ProviderSupport.create(this, 228);
        this.provider227 = ProviderSupport.create(this, 227);
        this.provider231 = ProviderSupport.create(this, 231);
        this.provider230 = ProviderSupport.create(this, 230);
        this.provider229 = ProviderSupport.create(this, 229);
        this.provider234 = ProviderSupport.create(this, 234);
        this.provider233 = ProviderSupport.create(this, 233);
        this.provider232 = ProviderSupport.create(this, 232);
        this.provider235 = ProviderSupport.create(this, 235);
        this.provider236 = ProviderSupport.create(this, 236);
        this.provider239 = ProviderSupport.create(this, 239);
        this.provider238 = ProviderSupport.create(this, 238);
        this.provider242 = ProviderSupport.create(this, 242);
        this.provider241 = ProviderSupport.create(this, 241);
        this.provider240 = ProviderSupport.create(this, 240);
        this.provider237 = ProviderSupport.create(this, 237);
        this.provider243 = ProviderSupport.create(this, 243);
        this.provider246 = ProviderSupport.create(this, 246);
        this.provider245 = ProviderSupport.create(this, 245);
        this.provider244 = ProviderSupport.create(this, 244);
        // Highest id shown; a new id needs a field, a line here, and handling for that id wherever
        // ids are resolved.
        this.provider247 = ProviderSupport.create(this, 247);
    }

    // Static accessors for individual providers of a component.
    public static z8.c_2 getProvider49(AppComponent component) {
        return component.provider49;
    }

    /**
     * Builds a new value on each call from three shared providers: provider33 as the OkHttpClient,
     * provider14 as the Gson, provider2 as the DataStoreHelper. The casts throw ClassCastException
     * if any of those ids yields another type.
     */
    public static Z_2 getRetrofitForTimeAndDevice(AppComponent component) {
        // Arguments go in client, Gson, data store order to match the factory's parameters.
        return NetworkModule_ProvideRetrofitForTimeAndDeviceFactory.provideRetrofitForTimeAndDevice((OkHttpClient) component.provider33.get(),
                (Gson) component.provider14.get(), (DataStoreHelper) component.provider2.get());
    }

    public static z8.c_2 getProvider80(AppComponent component) {
        return component.provider80;
    }

    public static z8.c_2 getProvider45(AppComponent component) {
        return component.provider45;
    }

    public static z8.c_2 getProvider24(AppComponent component) {
        return component.provider24;
    }

    public static z8.c_2 getProvider79(AppComponent component) {
        return component.provider79;
    }

    public static z8.c_2 getProvider54(AppComponent component) {
        return component.provider54;
    }

    public static z8.c_2 getProvider88(AppComponent component) {
        return component.provider88;
    }

    public static z8.c_2 getProvider91(AppComponent component) {
        return component.provider91;
    }

    public static z8.c_2 getProvider60(AppComponent component) {
        return component.provider60;
    }

    public static z8.c_2 getProvider18(AppComponent component) {
        return component.provider18;
    }

    public static z8.c_2 getProvider35(AppComponent component) {
        return component.provider35;
    }

    public static z8.c_2 getProvider58(AppComponent component) {
        return component.provider58;
    }

    public static z8.c_2 getProvider57(AppComponent component) {
        return component.provider57;
    }

    public static z8.c_2 getProvider116(AppComponent component) {
        return component.provider116;
    }

    public static z8.c_2 getProvider21(AppComponent component) {
        return component.provider21;
    }

    public static z8.c_2 getProvider63(AppComponent component) {
        return component.provider63;
    }

    public static z8.c_2 getProvider36(AppComponent component) {
        return component.provider36;
    }

    @Override
    public final DataStoreHelper dataStore() {
        return (DataStoreHelper) this.provider2.get();
    }

    /**
     * Reads provider63, which getProvider63 also hands out.
     */
    public final AllConfigsFromRemoteUseCase getAllConfigsFromRemoteUseCase() {
        return (AllConfigsFromRemoteUseCase) this.provider63.get();
    }

    /**
     * Provider0 is expected to yield a ThemeConfigUseCase; the cast fails at call time otherwise.
     */
    public final ThemeConfigUseCase getThemeConfigUseCase() {
        return (ThemeConfigUseCase) this.provider0.get();
    }

    /**
     * Returns what provider72 yields, cast to ImageLoader; the method name is not backed by that
     * type.
     */
    public final app.image.ImageLoader getRemoteConfigStore() {
        return (app.image.ImageLoader) this.provider72.get();
    }
}
