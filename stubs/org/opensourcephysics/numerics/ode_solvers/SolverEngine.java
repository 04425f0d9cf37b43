// Stand-in for the OSP library's SolverEngine (no registry serves the runtime): a fixed-step method
// that advances a state in place.
package org.opensourcephysics.numerics.ode_solvers;

public interface SolverEngine {
	void step(ODE ode, double[] state, double h);

	static double[] rate(ODE ode, double[] state) {
		double[] rate = new double[state.length];
		ode.getRate(state, rate);
		return rate;
	}

	/** Returns state + h*rate as a new array. */
	static double[] add(double[] state, double h, double[] rate) {
		double[] sum = state.clone();
		for (int i = 0; i < sum.length; i++) sum[i] += h * rate[i];
		return sum;
	}
}
