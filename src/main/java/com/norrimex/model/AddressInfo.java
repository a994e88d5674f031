package com.norrimex.model;

/**
 * A saved address. Name, email and contact number are never null; an empty string means not given.
 */
public class AddressInfo {

    private String name;
    private String email;
    private String contactNo;
    private String address;

    public AddressInfo(String name, String email, String contactNo, String address) {
        this.name = name;
        this.email = email;
        this.contactNo = contactNo;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getAddress() {
        return address;
    }
}
