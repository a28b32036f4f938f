package com.altarex.news.listener;

/**
 * Next Screen listener interface
 */

public interface OnNextScreenListener<T> {
    /**
     * Method to send the data from one screen to next screen
     *
     * @param data data to be sent
     */
    void onNextScreen(T data);
}
