/*
 * Sorts orders into three to-do lists and turns them into prompt text. makeStr clears and refills
 * the paired lists str and str2 with one message and one action label per non-empty list, in the
 * order reserving, checking, confirming. hasData reports whether any list holds orders, and getTab
 * takes a short tag from the first non-empty list in that same order. str and str2 are current
 * only after makeStr runs.
 */
package com.prilalin.myapplication.model;

import java.util.ArrayList;
import java.util.List;

public class TodoModel {


    List<OrderNewModel> checkingList = new ArrayList<OrderNewModel>();  /*待测量*/
    List<OrderNewModel> reservingList = new ArrayList<OrderNewModel>();  /*待预约*/
    List<OrderNewModel> confirmingList = new ArrayList<OrderNewModel>();  /*待完工*/

    /**
     * Index i in str pairs with index i in str2, because makeStr always adds to both at the same
     * time.
     */
    List<String> str = new ArrayList<>();
    List<String> str2 = new ArrayList<>();

    public List<OrderNewModel> getCheckingList() {
        return checkingList;
    }

    public void setCheckingList(List<OrderNewModel> checkingList) {
        this.checkingList = checkingList;
    }

    public List<OrderNewModel> getReservingList() {
        return reservingList;
    }

    public void setReservingList(List<OrderNewModel> reservingList) {
        this.reservingList = reservingList;
    }

    public List<OrderNewModel> getConfirmingList() {
        return confirmingList;
    }

    public void setConfirmingList(List<OrderNewModel> confirmingList) {
        this.confirmingList = confirmingList;
    }

    /**
     * Clearing first stops repeated calls from duplicating entries. For example, two reserving
     * orders, no checking orders and one confirming order give two messages with counts 2 and 1,
     * at indexes 0 and 1, each paired with its list's label.
     */
    public void makeStr(){
        str.clear();
        str2.clear();
        if(reservingList!=null&&reservingList.size()>0){
            str.add("您有"+reservingList.size()+"个订单需要预约客户");
            str2.add("去预约");
        }
        if(checkingList!=null&&checkingList.size()>0){
            str.add("您有"+checkingList.size()+"个订单需要上门服务");
            str2.add("查看详情");
        }
        if(confirmingList!=null&&confirmingList.size()>0){
            str.add("您有"+confirmingList.size()+"个订单需要提交完工");
            str2.add("去完工");
        }
    }

    public List<String> getStr() {
        return str;
    }

    public void setStr(List<String> str) {
        this.str = str;
    }

    public List<String> getStr2() {
        return str2;
    }

    public void setStr2(List<String> str2) {
        this.str2 = str2;
    }
    public boolean hasData(){
        boolean result = false;
        if(reservingList!=null&&reservingList.size()>0){
            result = true;
         }
        if(checkingList!=null&&checkingList.size()>0){
            result = true;
        }
        if(confirmingList!=null&&confirmingList.size()>0){
            result = true;
        }
        return result;
    }

    /**
     * Returns the first two characters of the chosen subject, or the whole subject if it is
     * shorter: "ABCD" gives "AB" and "A" gives "A". If every list is null or empty, it returns an
     * empty string.
     */
    public String getTab() {
        String result = "";
        if(reservingList!=null&&reservingList.size()>0){
            String subject = reservingList.get(0).getSubject();
            if(subject.length()>=2){
              result = subject.substring(0,2);
            }else{
                result = subject;
            }
        }else if(checkingList!=null&&checkingList.size()>0){
            String subject = checkingList.get(0).getSubject();
            if(subject.length()>=2){
                result = subject.substring(0,2);
            }else{
                result = subject;
            }
        }else if(confirmingList!=null&&confirmingList.size()>0){
            String subject = confirmingList.get(0).getSubject();
            if(subject.length()>=2){
                result = subject.substring(0,2);
            }else{
                result = subject;
            }
        }

        return result;
    }
}
