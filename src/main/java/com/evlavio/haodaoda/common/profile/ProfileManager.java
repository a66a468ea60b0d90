/*
 * Process-wide holder for the active IProfile. factory must be set before the first profile()
 * call, which asks the factory once and then returns that same profile on every later call.
 */
package com.evlavio.haodaoda.common.profile;

public class ProfileManager {

    private IProfile mProfile;
    private IProfileFactory mFactory;
    private ProfileManager(){

    }

    public static final ProfileManager inst = Holder.holder;

    private static final class Holder{
        private static final ProfileManager holder = new ProfileManager();
    }

    public void factory(IProfileFactory factory){
        mFactory =factory;
    }

    public static IProfile profile(){
        return inst.getProfile();
    }

    private IProfile getProfile(){
        if( mProfile==null){
            mProfile=mFactory.createProfile();
        }
        return mProfile;
    }
}
