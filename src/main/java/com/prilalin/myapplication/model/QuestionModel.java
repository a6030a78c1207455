/*
 * Holds a single name string, with a plain getter and setter.
 */
package com.prilalin.myapplication.model;

public class QuestionModel {

    //name作为选项答案的数据输出
    String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
