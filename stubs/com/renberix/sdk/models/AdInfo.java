package com.renberix.sdk.models;

/** Stand-in for the Sigmob mediation SDK (stubs/): called members only, see standin.StandIn. */
public class AdInfo {
}
