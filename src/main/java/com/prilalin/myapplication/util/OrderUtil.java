/*
 * Turns an order status and a refund status into a Chinese notice label for display, using nested
 * switches: the outer one on orderStatus picks a table of refundStatus cases. Inside some of those
 * cases, refundType, isClose and a text comparison of the two amount strings choose between the
 * full-refund and partial-refund wording. Order statuses 2, 3 and 4 share the same table. Status 6
 * drops some of the conditions, 7 and 8 share a smaller table, and 9 handles only three refund
 * states. Nothing is stored between calls.
 */
package com.prilalin.myapplication.util;

public class OrderUtil {
    /**
     * 状态显示*/
    public static String getNotice(int orderStatus,int refundStatus,int refundType,int isClose,String pAmout,String rAmout){
        // Starts as a single space, and that is what the caller receives whenever no branch
        // assigns a label. Examples are orderStatus 1 or 5, refundStatus 1 under order status 9,
        // and getNotice(2, 2, 1, 0, ...).
        String orderType=" ";
        // Any orderStatus without a case here (for example 0, 1 or 5) skips every branch and
        // returns the single space.
        switch (orderStatus){
            case 2:
                switch (refundStatus){
                    case 0:
                        orderType="客户取消退款";
                        break;
                    case 1:
                        orderType="等我处理退款";
                        break;
                    case 2:
                        if (refundType != 1 && isClose != 1){
                            orderType="我同意部分退款";
                        }
                        break;
                    case 3:
                        // refundType 1 picks the full-refund rejection wording. Every other
                        // refundType gives the partial wording, whatever isClose holds.
                        if (refundType == 1){
                            orderType="我不同意全部退款";
                        }else if (isClose == 1){
                            orderType="我不同意部分退款";
                        }else{
                            orderType="我不同意部分退款";
                        }
                        break;
                    // refundStatus 4 and 5 both map to the "in customer-service arbitration"
                    // label.
                    case 4:
                        orderType="客服仲裁中";
                        break;
                    case 5:
                        orderType="客服仲裁中";
                        break;
                    case 6:
                        // Besides the refundType and isClose tests, the two amount strings must
                        // differ. They are compared as text, so "10" and "10.00" count as
                        // different. Because of short-circuit evaluation, pAmout is read only when
                        // the first two tests pass, and a null pAmout throws NullPointerException
                        // on that path alone.
                        if (refundType != 1 && isClose != 1 && !pAmout.equals(rAmout)){
                            orderType="仲裁同意部分退款";
                        }

                        break;
                    case 7:
                        // refundType 1 gives the arbitration full-refund rejection label; any
                        // other value gives the partial one regardless of isClose.
                        if (refundType == 1){
                            orderType="仲裁不同意全部退款";
                        }else if (isClose == 1){
                            orderType="仲裁不同意部分退款";
                        }else{
                            orderType="仲裁不同意部分退款";
                        }

                        break;
                }
                break;
            case 3:
                // Order status 3 repeats the refundStatus table of status 2 case for case,
                // including the amount comparison on refundStatus 6.
                switch (refundStatus){
                    case 0:
                        //客户取消退款
                        orderType="客户取消退款";
                        break;
                    case 1:
                        //等我处理退款
                        orderType="等我处理退款";
                        break;
                    case 2:
                        //同意部分or全部退款
                        if (refundType != 1 && isClose != 1){

                            orderType="我同意部分退款";
                        }
                        break;
                    case 3:
                        //不同意部分or全部退款
                        if (refundType == 1){
                            orderType="我不同意全部退款";
                        }else if (isClose == 1){
                            orderType="我不同意部分退款";
                        }else{
                            orderType="我不同意部分退款";
                        }
                        break;
                    case 4:
                        //客服仲裁中
                        orderType="客服仲裁中";
                        break;
                    case 5:
                        //客服仲裁中
                        orderType="客服仲裁中";
                        break;
                    case 6:
                        //仲裁同意部分or全部退款
                        if (refundType != 1 && isClose != 1 && !pAmout.equals(rAmout)){
                            orderType="仲裁同意部分退款";
                        }
                        break;
                    case 7:
                        //仲裁不同意部分or全部退款

                        if (refundType == 1){
                            // Both isClose outcomes yield the same full-refund label, so only
                            // refundType decides the wording here.
                            if (isClose == 1){
                                orderType="仲裁不同意全部退款";
                            }else{
                                orderType="仲裁不同意全部退款";
                            }

                        }else if (isClose == 1){
                            orderType="仲裁不同意部分退款";
                        }else{
                            orderType="仲裁不同意部分退款";
                        }

                        break;
                }
                break;
            case 4:
                // Order status 4 uses the same table again. A change to the refund wording for
                // statuses 2 to 4 has to be made in all three copies.
                switch (refundStatus){
                    case 0:
                        //客户取消退款
                        orderType="客户取消退款";
                        break;
                    case 1:
                        //等我处理退款
                        orderType="等我处理退款";
                        break;
                    case 2:
                        //同意部分or全部退款
                        if (refundType != 1 && isClose != 1){

                            orderType="我同意部分退款";
                        }
                        break;
                    case 3:
                        //不同意部分or全部退款
                        if (refundType == 1){
                            orderType="我不同意全部退款";
                        }else if (isClose == 1){
                            orderType="我不同意部分退款";
                        }else{
                            orderType="我不同意部分退款";
                        }
                        break;
                    case 4:
                        //客服仲裁中
                        orderType="客服仲裁中";
                        break;
                    case 5:
                        //客服仲裁中
                        orderType="客服仲裁中";
                        break;
                    case 6:
                        //仲裁同意部分or全部退款
                        if (refundType != 1 && isClose != 1 && !pAmout.equals(rAmout)){
                            orderType="仲裁同意部分退款";
                        }
                        break;
                    case 7:
                        //仲裁不同意部分or全部退款

                        if (refundType == 1){
                            if (isClose == 1){
                                orderType="仲裁不同意全部退款";
                            }else{
                                orderType="仲裁不同意全部退款";
                            }

                        }else if (isClose == 1){
                            orderType="仲裁不同意部分退款";
                        }else{
                            orderType="仲裁不同意部分退款";
                        }

                        break;
                }
                break;
            case 6:
                // Under order status 6, refundStatus 2 and 6 set their partial labels with no
                // refundType, isClose or amount test, so getNotice(6, 2, 1, 1, ...) still returns
                // 我同意部分退款.
                switch (refundStatus){
                    case 0:
                        //客户取消退款
                        orderType="客户取消退款";
                        break;
                    case 1:
                        //等我处理退款
                        orderType="等我处理退款";
                        break;
                    case 2:
                        //同意部分or全部退款
                        orderType="我同意部分退款";
                        break;
                    case 3:
                        //不同意部分or全部退款
                        if (refundType == 1){
                            orderType="我不同意全部退款";
                        }else if (isClose == 1){
                            orderType="我不同意部分退款";
                        }else{
                            orderType="我不同意部分退款";
                        }
                        break;
                    case 4:
                        //客服仲裁中
                        orderType="客服仲裁中";
                        break;
                    case 5:
                        //客服仲裁中
                        orderType="客服仲裁中";
                        break;
                    case 6:
                        //仲裁同意部分or全部退款
                        orderType="仲裁同意部分退款";
                        break;
                    case 7:
                        //仲裁不同意部分or全部退款

                        if (refundType == 1){
                            if (isClose == 1){
                                orderType="仲裁不同意全部退款";
                            }else{
                                orderType="仲裁不同意全部退款";
                            }

                        }else if (isClose == 1){
                            orderType="仲裁不同意部分退款";
                        }else{
                            orderType="仲裁不同意部分退款";
                        }

                        break;
                }
                break;
            case 7:
            case 8:
                // Statuses 7 and 8 share this table. It has no entries for refundStatus 1, 4 or 5,
                // so those return the single space.
                switch (refundStatus){
                    case 0:
                        //客户取消退款
                        orderType="客户取消退款";
                        break;
                    case 2:
                        //同意部分or全部退款
                        if (refundType != 1 && isClose != 1){

                            orderType="我同意部分退款";
                        }
                        break;
                    case 3:
                        //不同意部分or全部退款
                        if (refundType == 1){
                            orderType="我不同意全部退款";
                        }else if (isClose == 1){
                            orderType="我不同意部分退款";
                        }else{
                            orderType="我不同意部分退款";
                        }
                        break;
                    case 6:
                        //仲裁同意部分or全部退款
                        if (refundType != 1 && isClose != 1){

                            orderType="仲裁同意部分退款";
                        }
                        break;
                    case 7:
                        //仲裁不同意部分or全部退款

                        if (refundType == 1){
                            if (isClose == 1){
                                orderType="仲裁不同意全部退款";
                            }else{
                                orderType="仲裁不同意全部退款";
                            }

                        }else if (isClose == 1){
                            orderType="仲裁不同意部分退款";
                        }else{
                            orderType="仲裁不同意部分退款";
                        }

                        break;
                }
                break;
            case 9:
                // Order status 9 handles only refundStatus 0, 2 and 6; every other refund state
                // falls through to the single space.
                switch (refundStatus){
                    case 0:
                        //客户取消退款
                        orderType="客户取消退款";
                        break;
                    case 2:
                        //同意部分or全部退款
                        if (refundType == 1){
                            orderType="我同意全部退款";
                        }else if (isClose == 1){
                            orderType="我同意部分退款";
                        }
                        break;
                    case 6:
                        //仲裁同意部分or全部退款
                        if (refundType == 1){
                            orderType="仲裁同意全部退款";
                        }else if (isClose == 1){
                            orderType="仲裁同意部分退款";
                        }else if (!pAmout.equals(rAmout)){
                            orderType="仲裁同意部分退款";
                        }
                        break;
                }
                break;
        }
        // Never null, since every path assigns a string literal. Callers may still see the
        // one-space placeholder and must treat it as "no notice".
        return  orderType;

    }
}
