/*
 * Bundles a calculator bottom sheet, a file filter and providers for request and response queues
 * into final fields, all set once in the constructor.
 */
package app.inject;

import app.filter.FileFilter;

import app.requests.RequestQueue;

import app.provider.Provider;

import app.calculator.CalculatorBottomSheet;

import app.responses.ResponseQueue;

public final class AppDependencies {

    public final CalculatorBottomSheet settings;

    public final FileFilter files;

    /**
     * Kept as a Provider rather than a RequestQueue itself, so this holder does not create the
     * queue.
     */
    public final Provider<RequestQueue> requests;

    public final Provider<ResponseQueue> responses;

    public AppDependencies(CalculatorBottomSheet settings, FileFilter files, Provider<RequestQueue> requests, Provider<ResponseQueue> responses) {
        this.settings = settings;
        this.files = files;
        this.requests = requests;
        this.responses = responses;
    }
}
