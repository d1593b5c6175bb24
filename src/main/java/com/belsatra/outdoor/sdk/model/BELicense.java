/*
 * Plain holder for licence details (domains, enterprise name and a site-enabled flag), filled
 * through setters. Until a setter runs, strings are null and the flag is false.
 */
package com.belsatra.outdoor.sdk.model;

public class BELicense {

    private String domain;
    private String enterpriseName;
    private String infoDomain;
    private boolean siteEnabled;

    public String getDomain() {
        return domain;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getInfoDomain() {
        return infoDomain;
    }

    /**
     * Uses the get prefix rather than is for a boolean, which affects frameworks that match
     * accessors by naming convention.
     */
    public boolean getSiteEnabled() {
        return siteEnabled;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public void setInfoDomain(String infoDomain) {
        this.infoDomain = infoDomain;
    }

    public void setSiteEnabled(boolean siteEnabled) {
        this.siteEnabled = siteEnabled;
    }
}
