package com.prilalin.myapplication.model;

/** One entry of an order detail's process list; no caller reads or sets any of its parts. */
public class ProcessesModel {
}
