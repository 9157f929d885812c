// Stand-in for the Polyv live SDK (com.plv.*), which no registry serves. There is no live service
// behind it: logins report the service as unavailable, so no stream reaches the app.
package com.plv.socket.event.chat;

import java.util.List;

/** A chat message of the live room: who spoke, and what. */
public class PLVSpeakEvent {
    private User user;
    private List<String> values;

    public User getUser() {
        return user;
    }

    public List<String> getValues() {
        return values;
    }

    public static class User {
        private String nick;

        public String getNick() {
            return nick;
        }
    }
}
