package com.solnorix.commons.bean;

/**
 * Result of login, registration or activation: the session and the profile.
 */
public class LoginSession {

    private Session session;
    private UserInfo2 profile;

    public Session getSession() {
        return session;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public UserInfo2 getProfile() {
        return profile;
    }

    public void setProfile(UserInfo2 profile) {
        this.profile = profile;
    }

}
