// Stands in for Play review's flow-complete listener.
package app.sync;

import app.tasks.ReviewInfo;

public interface ReviewListener {
    void onReviewFinished(ReviewInfo reviewInfo);
}
