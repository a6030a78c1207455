/*
 * Holds one process-wide set of exam settings. Callers get the single instance through getInstance
 * and then read or write its integer fields through plain getters and setters, which do no
 * validation. Every field reads 0 until its setter is called.
 */
package com.prilalin.base.config;

/**
 * 存放考试设置信息
 */

public class ExamSettingInfo {
    private static ExamSettingInfo examSettingInfo;
    //必考题
    private int required;


    //抽取题
    private int random;

    //必须满分
    private int score;
    private int accept;
    private int timeout=0;
    private ExamSettingInfo() {

    }

    /**
     * Creates the instance on the first call. The second null check inside the lock stops two
     * threads that both passed the first check from each building an instance.
     */
    public static ExamSettingInfo getInstance() {
        if (examSettingInfo == null) {
            synchronized (ExamSettingInfo.class) {
                if (examSettingInfo == null) {
                    examSettingInfo = new ExamSettingInfo();
                }
            }
        }
        return examSettingInfo;
    }


    public int getRequired() {
        return required;
    }

    public void setRequired(int required) {
        this.required = required;
    }

    public int getRandom() {
        return random;
    }

    public void setRandom(int random) {
        this.random = random;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getAccept() {
        return accept;
    }

    public void setAccept(int accept) {
        this.accept = accept;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
