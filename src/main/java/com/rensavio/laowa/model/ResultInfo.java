/*
 * Holds one server reply as a code, a message and a data string. Equality and hash use only the
 * message.
 */
package com.rensavio.laowa.model;

public class ResultInfo {
    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ResultInfo{" +
                "mCode=" + code +
                ", mMessage='" + message + '\'' +
                ", mData='" + data + '\'' +
                '}';
    }

    /**
     * Two results with different codes or data but the same message are equal; a null message
     * equals only another null message.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ResultInfo)) {
            return false;
        }
        ResultInfo result = (ResultInfo) o;
        return message == null ? result.getMessage() == null : message.equals(result.getMessage());
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, so equal objects hash alike.
        return message == null ? 0 : message.hashCode();
    }

}
