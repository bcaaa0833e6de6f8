// Stands in for Play review's ReviewInfo.
package app.tasks;

public final class ReviewInfo {
}
