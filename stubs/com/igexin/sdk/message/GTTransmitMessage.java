/*
 * Stand-in for the Getui push SDK's GTTransmitMessage (a pass-through message; none is sent).
 */
package com.igexin.sdk.message;

public class GTTransmitMessage {
}
