/*
 * Stand-in for the Baidu navigation SDK's BNHighwayInfo (a callback parameter type; the stand-in guide
 * never reports one).
 */
package com.baidu.navisdk.adapter.struct;

public class BNHighwayInfo {
}
