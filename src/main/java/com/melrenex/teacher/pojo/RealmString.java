/*
 * Realm-stored wrapper for one string, sentence, letting lists of text sit in a RealmList such as
 * DateCourseHeader's content.
 */
package com.melrenex.teacher.pojo;

import io.realm.RealmObject;
import io.realm.RealmStringRealmProxyInterface;

public class RealmString extends RealmObject implements RealmStringRealmProxyInterface {
    private String sentence;

    public String getSentence() {
        return realmGet$sentence();
    }

    public void setSentence(String sentence) {
        realmSet$sentence(sentence);
    }

    /**
     * Only these accessors touch sentence; the getter and setter forward to them.
     */
    @Override
    public String realmGet$sentence() {
        return sentence;
    }

    @Override
    public void realmSet$sentence(String sentence) {
        this.sentence = sentence;
    }
}
