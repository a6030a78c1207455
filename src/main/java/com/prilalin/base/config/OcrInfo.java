/*
 * Keeps an identity-card OCR result and the front and back photo files in static fields, so every
 * caller in the process sees the same values. Each field starts null, and each setter just
 * replaces the stored reference.
 */
package com.prilalin.base.config;

import com.prilalin.myapplication.model.IdentifyResultModel;

import java.io.File;

/**
 * 存放OCR返回的身份证结果以及正反面照片
 */

public class OcrInfo {
    private static IdentifyResultModel identifyResultModel;
    private static File cardForeFile;

    private static File cardBackFile;

    public static IdentifyResultModel getIdentifyResultModel() {
        return identifyResultModel;
    }

    public static void setIdentifyResultModel(IdentifyResultModel identifyResultModel) {
        OcrInfo.identifyResultModel = identifyResultModel;
    }

    public static File getCardForeFile() {
        return cardForeFile;
    }

    public static void setCardForeFile(File cardForeFile) {
        OcrInfo.cardForeFile = cardForeFile;
    }

    public static File getCardBackFile() {
        return cardBackFile;
    }

    public static void setCardBackFile(File cardBackFile) {
        OcrInfo.cardBackFile = cardBackFile;
    }
}
