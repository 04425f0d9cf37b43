// Stand-in for the OSP library's EulerRichardson solver (no registry serves the runtime): the rate
// at the midpoint of an Euler half step advances the whole step.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.opensourcephysics.numerics.ode_solvers.ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

public class EulerRichardson implements SolverEngine {
	public void step(ODE ode, double[] state, double h) {
		double[] middle = SolverEngine.add(state, h / 2, SolverEngine.rate(ode, state));
		System.arraycopy(SolverEngine.add(state, h, SolverEngine.rate(ode, middle)), 0, state, 0, state.length);
	}
}
