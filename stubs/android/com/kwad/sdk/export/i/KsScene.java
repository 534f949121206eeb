// Stand-in for the Kuaishou ad SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.kwad.sdk.export.i;

/** What an ad request asks for: the position id and the number of ads. */
public class KsScene {
    private long posId;
    private int adNum = 1;
    private int width;

    public long getPosId() {
        return posId;
    }

    public int getAdNum() {
        return adNum;
    }

    public int getWidth() {
        return width;
    }

    public static class Builder {
        private final KsScene scene = new KsScene();

        public Builder(long posId) {
            scene.posId = posId;
        }

        public Builder adNum(int adNum) {
            scene.adNum = adNum;
            return this;
        }

        /** In px. */
        public Builder width(int width) {
            scene.width = width;
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
