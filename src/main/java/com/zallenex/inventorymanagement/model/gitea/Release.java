package com.zallenex.inventorymanagement.model.gitea;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.util.List;

/**
 * A release as the Gitea API returns it. Only its name (the version, e.g. "v1.2.3") and its
 * attached files are read; every other key is ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Release {

    private String name;
    private List<Asset> assets;

    public Release() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAssets(List<Asset> assets) {
        this.assets = assets;
    }

    /**
     * Gitea has no download link on the release itself, so this is the browser_download_url of
     * its first attached file, or null when nothing is attached.
     */
    public String getDownloadUrl() {
        return assets == null || assets.isEmpty() ? null : assets.get(0).getBrowserDownloadUrl();
    }

    /**
     * A file attached to the release; its keys are snake_case, e.g. browser_download_url.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    public static class Asset {

        private String browserDownloadUrl;

        public Asset() {
        }

        public String getBrowserDownloadUrl() {
            return browserDownloadUrl;
        }

        public void setBrowserDownloadUrl(String browserDownloadUrl) {
            this.browserDownloadUrl = browserDownloadUrl;
        }
    }

    @Override
    public String toString() {
        return "Release{" +
                "name='" + name + '\'' +
                ", downloadUrl='" + getDownloadUrl() + '\'' +
                '}';
    }
}
