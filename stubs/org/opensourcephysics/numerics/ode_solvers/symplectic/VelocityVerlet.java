// Stand-in for the OSP library's VelocityVerlet solver (no registry serves the runtime): the state
// is read as (position, velocity) pairs followed by the independent variable.
package org.opensourcephysics.numerics.ode_solvers.symplectic;

import org.opensourcephysics.numerics.ode_solvers.ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

public class VelocityVerlet implements SolverEngine {
	public void step(ODE ode, double[] state, double h) {
		int last = state.length - 1;
		double[] before = SolverEngine.rate(ode, state);
		for (int i = 0; i + 1 < last; i += 2) state[i] += h * state[i + 1] + h * h / 2 * before[i + 1];
		state[last] += h * before[last];
		double[] after = SolverEngine.rate(ode, state);
		for (int i = 0; i + 1 < last; i += 2) state[i + 1] += h / 2 * (before[i + 1] + after[i + 1]);
	}
}
