// Stand-in for a type that app/inject/AppDependencies.java names, an SDK's dependency holder
// whose library is not identified: the settings object it holds. Nothing calls a member of it.
package app.calculator;

public interface CalculatorBottomSheet {
}
