package b1

/**
 * A work constraints state as the constraint tracker hands it to its channel (DispatchLambda kind 10);
 * it is only passed on.
 */
abstract class c_2
