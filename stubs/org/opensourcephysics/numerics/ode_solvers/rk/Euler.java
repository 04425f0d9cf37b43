// Stand-in for the OSP library's Euler solver (no registry serves the runtime).
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.opensourcephysics.numerics.ode_solvers.ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

public class Euler implements SolverEngine {
	public void step(ODE ode, double[] state, double h) {
		System.arraycopy(SolverEngine.add(state, h, SolverEngine.rate(ode, state)), 0, state, 0, state.length);
	}
}
