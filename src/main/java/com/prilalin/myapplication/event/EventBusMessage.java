package com.prilalin.myapplication.event;

/**
 * The event posted on EventBus: type is one of EventBusConstants, object carries its data.
 */
public class EventBusMessage {
    private int type;
    private Object object;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
