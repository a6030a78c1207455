/*
 * Immutable event carrying one string message, fixed at construction.
 */
package com.prilalin.myapplication.event;

/**
 * EventBus的消息类型
 */
public class MessageEvent {

    public final String message;

    public MessageEvent(String message) {
        this.message = message;
    }
 
}
