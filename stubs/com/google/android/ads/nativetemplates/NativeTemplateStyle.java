package com.google.android.ads.nativetemplates;

/** Stand-in for the native-ad template's style: the plain template has none. */
public class NativeTemplateStyle {

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
