/*
 * Hands out profiles for HTTP and WebSocket use. Both methods return a new DevProfile, so both
 * kinds of address come from the same settings.
 */
package com.evlavio.haodaoda.profile;

import com.evlavio.haodaoda.common.profile.IProfile;
import com.evlavio.haodaoda.common.profile.IProfileFactory;

public class ProfileFactory implements IProfileFactory {

    @Override
    public IProfile createProfile() {
        return new DevProfile();
    }

    @Override
    public IProfile createWSProfile() {
        return new DevProfile();
    }
}
