package com.tool.common.event;

/**
 * An event on the EventBus: what happened (a number), the record it concerns, and the payload.
 */
public class EventMessage<T> {

    private final int event;
    private final String id;
    private final T object;

    public EventMessage(int event, T object) {
        this(event, null, object);
    }

    public EventMessage(int event, String id, T object) {
        this.event = event;
        this.id = id;
        this.object = object;
    }

    public int getEvent() {
        return event;
    }

    public String getId() {
        return id;
    }

    public T getObject() {
        return object;
    }
}
