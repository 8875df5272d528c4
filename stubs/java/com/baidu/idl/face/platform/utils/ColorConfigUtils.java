// Stand-in for the Baidu face platform SDK (com.baidu.idl.face.platform, native face engine), written from this app's callers.
package com.baidu.idl.face.platform.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Colour sequence of colour liveness: three different letters of B(lue), G(reen), R(ed),
 * Y(ellow), F(uchsia) and A(qua), in random order.
 */
public class ColorConfigUtils {

    public static String getColorSequence() {
        List<Character> colors = new ArrayList<>();
        for (char c : "BGRYFA".toCharArray()) {
            colors.add(c);
        }
        Collections.shuffle(colors);
        return "" + colors.get(0) + colors.get(1) + colors.get(2);
    }
}
