/*
 * Holds version information as one nested VersionBean, which carries a description text and an int
 * forceUpdate flag, each exposed both as a public field and through getters and setters.
 */
package com.health.yanhe.fragments.DataBean;

import java.io.Serializable;

public class VersionData implements Serializable {
    public VersionBean version;

    /**
     * Returns the held VersionBean instance itself, not a copy.
     */
    public VersionBean getVersion() {
        return version;
    }

    public void setVersion(VersionBean version) {
        this.version = version;
    }



    public static class VersionBean {
        //内容
        public String description;
        //是否强制更新标示
        public int forceUpdate;

        public String getDescription() {
            return description;
        }

        public int getForceUpdate() {
            return forceUpdate;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setForceUpdate(int forceUpdate) {
            this.forceUpdate = forceUpdate;
        }
    }
}
