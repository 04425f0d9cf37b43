// Stand-in for the OSP library's RK4 solver (no registry serves the runtime): classic fourth-order
// Runge-Kutta.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.opensourcephysics.numerics.ode_solvers.ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

public class RK4 implements SolverEngine {
	public void step(ODE ode, double[] state, double h) {
		double[] k1 = SolverEngine.rate(ode, state);
		double[] k2 = SolverEngine.rate(ode, SolverEngine.add(state, h / 2, k1));
		double[] k3 = SolverEngine.rate(ode, SolverEngine.add(state, h / 2, k2));
		double[] k4 = SolverEngine.rate(ode, SolverEngine.add(state, h, k3));
		for (int i = 0; i < state.length; i++) state[i] += h / 6 * (k1[i] + 2 * k2[i] + 2 * k3[i] + k4[i]);
	}
}
