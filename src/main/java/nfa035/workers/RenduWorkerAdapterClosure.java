/*
 * Empty package-private class with no members or behaviour.
 */
package nfa035.workers;

class RenduWorkerAdapterClosure {}
