package com.syrolia.fansfollowers.boosttiktoks.utils;

public class Constants {
    public static String TAG_FONTS_regular = "fonts/SF-UI-Display-Regular.otf";
    public static String TAG_FONTS_Mediaum = "fonts/SF-UI-Display-Medium.otf";
}
