// Stand-in for the Marketing Cloud SDK's internal NamedTask, which no registry serves (see
// sfmcsdk/SFMCSdk.kt). Called members only: a unit of background work with a name.
package com.salesforce.marketingcloud.internal;

public abstract class NamedTask {
    public final String name;

    protected NamedTask(String name) {
        this.name = name;
    }

    public abstract void execute();
}
