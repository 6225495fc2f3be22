/*
 * Maps each service enum ordinal to a switch case number: HOME 1, SERVICES 2, MORE 3, SHOP 4.
 */
package app.navigation2;

import com.telnorio.ewano.data.enums.StaticService;

public abstract class ServiceSwitchMap {
    public static final int[] $SwitchMap$com$telnorio$ewano$data$enums$StaticService;

    static {
        int[] map = new int[StaticService.values().length];
        try {
            map[StaticService.HOME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[StaticService.SERVICES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[StaticService.MORE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[StaticService.SHOP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$telnorio$ewano$data$enums$StaticService = map;
    }
}
