/*
 * Carries a flag; the test posts it on EventBus's default bus.
 */
package com.valtemex.updownshortvideo.model;

public class PlayOrPauseEvent {
    public int flag;
}
