package com.belderix.sytenia.aep.living.qualerix;

/**
 * EventBus event of the speaker test screen, carrying one word.
 */
public class TestEventBean {

    private final String message;

    public TestEventBean(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "TestEventBean{message='" + message + "'}";
    }
}
