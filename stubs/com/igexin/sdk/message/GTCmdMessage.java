/*
 * Stand-in for the Getui push SDK's GTCmdMessage (a command result; none is sent).
 */
package com.igexin.sdk.message;

public class GTCmdMessage {
}
