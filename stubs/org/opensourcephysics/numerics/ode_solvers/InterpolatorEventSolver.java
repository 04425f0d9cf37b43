// Stand-in for the OSP library's InterpolatorEventSolver (no registry serves the runtime): steps an
// ODE with its engine in fixed internal steps and reports failures by an error code. It has no events
// and no adaptive steps, so the settings for those change nothing.
package org.opensourcephysics.numerics.ode_solvers;

public class InterpolatorEventSolver {
	public enum ERROR { NO_ERROR, NOT_FINITE_STATE, TOO_MANY_STEPS }

	private final SolverEngine engine;
	private final ODE ode;
	private double stepSize, internalStepSize;
	private int maximumInternalSteps = 10000;
	private boolean enableExceptions = true;
	private ERROR errorCode = ERROR.NO_ERROR;
	private String errorMessage = "";

	public InterpolatorEventSolver(SolverEngine engine, ODE ode) {
		this.engine = engine;
		this.ode = ode;
	}

	public void initialize(double stepSize) {
		this.stepSize = internalStepSize = stepSize;
		reinitialize();
	}

	/** Takes the ODE's current state as the new start, and reports it if it is not finite. */
	public void reinitialize() {
		errorCode = ERROR.NO_ERROR;
		checkState();
	}

	public void userReinitialize() { reinitialize(); }

	public void setStepSize(double stepSize) { this.stepSize = stepSize; }

	public void setInternalStepSize(double stepSize) { internalStepSize = stepSize; }

	public double getInternalStepSize() { return internalStepSize; }

	public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }

	public void setEnableExceptions(boolean enable) { enableExceptions = enable; }

	public void setBestInterpolation(boolean best) {}

	public void setEstimateFirstStep(boolean estimate) {}

	public void setTolerances(double absolute, double relative) {}

	public void removeAllEvents() {}

	public double getIndependentVariableValue() {
		double[] state = ode.getState();
		return state[state.length - 1];
	}

	public ERROR getErrorCode() { return errorCode; }

	public String getErrorMessage() { return errorMessage; }

	/** Advances by the step size and returns how far the independent variable went. */
	public double step() { return advance(stepSize); }

	/** Advances by one internal step. */
	public double maxStep() { return advance(internalStepSize); }

	private double advance(double length) {
		double start = getIndependentVariableValue(), internal = Math.abs(internalStepSize);
		errorCode = ERROR.NO_ERROR;
		double steps = Math.ceil(Math.abs(length) / internal - 1e-9);
		if (steps > maximumInternalSteps) fail(ERROR.TOO_MANY_STEPS, "A step of " + length + " needs more than " + maximumInternalSteps + " internal steps");
		for (int i = 0; i < steps && errorCode == ERROR.NO_ERROR; i++) {
			engine.step(ode, ode.getState(), Math.signum(length) * Math.min(internal, Math.abs(length) - i * internal));
			checkState();
		}
		return getIndependentVariableValue() - start;
	}

	private void checkState() {
		for (double value : ode.getState())
			if (!Double.isFinite(value)) {
				fail(ERROR.NOT_FINITE_STATE, "The ODE state is not finite at " + getIndependentVariableValue());
				return;
			}
	}

	private void fail(ERROR code, String message) {
		errorCode = code;
		errorMessage = message;
		if (enableExceptions) throw new IllegalStateException(message);
	}
}
