// Stand-in for the vivo push SDK's configuration.
package com.vivo.push;

public class PushConfig {

    public static class Builder {
        public PushConfig build() {
            return new PushConfig();
        }
    }
}
