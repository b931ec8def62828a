/*
 * Serializable holder for a set of strings and a list of strings.
 */
package com.health.yanhe.hrv;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;

public class HrvSnBean implements Serializable {
    public HashSet<String> list;

    public List<String> lx;
}
