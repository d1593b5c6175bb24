/*
 * Enumerates the two supported languages, each mapped to its two-letter code string.
 */
package com.belsatra.outdoor.sdk.utils;

public enum LanguageCode {

    ARABIC("ar"),
    ENGLISH("en");

    private String language;

    LanguageCode(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }
}
