// Stand-in for the InMobi SDK, which no registry serves here: no ad service is reached.
package com.inmobi.ads;

public class InMobiAdRequestStatus {

    private String message;

    public String getMessage() {
        // Always null here, where the SDK gives a status message.
        return message;
    }
}
