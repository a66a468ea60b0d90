/*
 * Empty root type whose only job is making every bean subclass Java-Serializable.
 */
package com.evlavio.haodaoda.common.base.bean;

import java.io.Serializable;

public class BaseBean implements Serializable{
}
