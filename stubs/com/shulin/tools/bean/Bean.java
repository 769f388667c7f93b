// Stand-in for the com.shulin.tools base library (not available): the backend's reply wrapper.
package com.shulin.tools.bean;

public class Bean {
    /** The reply's body (JSON). */
    public final String data;

    public Bean(String data) {
        this.data = data;
    }
}
