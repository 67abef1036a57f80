/*
 * A single public instance field, tr, holding a one-element string array.
 */
package com.sellatra.develop.library.common;

public class TestJava {

    public String[] tr = {
            "websocket"
    };
}
