package androidx.fragment.app

typealias D_2 = FragmentActivity
