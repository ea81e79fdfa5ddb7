/*
 * Polls once a second until MapFragment has a location fix, then rebinds its views; until then it
 * reposts itself on the fragment's static handler.
 */
package com.rensavio.laowa.map;

class LocationRetryTask implements Runnable {
    final MapFragment fragment;

    LocationRetryTask(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.currentLocation != null) {
            fragment.initViews(fragment.rootView);
        } else {
            MapFragment.delayHandler.postDelayed(fragment.locationRetry, 1000);
        }
    }
}
