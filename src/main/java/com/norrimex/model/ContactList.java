package com.norrimex.model;

/**
 * A contact in the directory; isCheck marks one chosen for the key.
 */
public class ContactList {

    private String userName;
    private String number;
    public boolean isCheck;

    public ContactList(String userName, String number) {
        this.userName = userName;
        this.number = number;
    }

    public String getUserName() {
        return userName;
    }

    public String getNumber() {
        return number;
    }
}
